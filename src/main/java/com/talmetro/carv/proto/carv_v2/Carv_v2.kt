package com.talmetro.carv.proto.carv_v2
