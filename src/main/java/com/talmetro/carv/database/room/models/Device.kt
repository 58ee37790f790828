/*
 * Stored tracker row; the unique index on side allows at most one address per side.
 */
package com.talmetro.carv.database.room.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["side"], unique = true)])
data class Device(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val macAddress: String,
    val side: String
)
