package com.talmetro.carv.proto.net
