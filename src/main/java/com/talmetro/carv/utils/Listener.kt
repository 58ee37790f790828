package com.talmetro.carv.utils
