package com.talmetro.carv.ui.main.leaderboard.filter

import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.ui.Index
import com.talmetro.carv.rust.CountryManager
import com.talmetro.carv.rust.PisteManager
import com.talmetro.carv.rust.ResortManager

/**
 * Inside the anonymous object a bare call such as sections() would resolve to the object's own
 * override and recurse forever, so every call is qualified with this@toManager to reach the
 * CountryManager. The same applies to the resort and piste adapters below.
 */
fun CountryManager.toManager(): Manager<Country> = object : Manager<Country> {
    override fun sections(): Long = this@toManager.sections()
    override fun rows(section: Long): Long = this@toManager.rows(section)
    override fun indexFor(item: Country): Index = this@toManager.indexFor(item)
    override fun itemFor(index: Index): Country = this@toManager.itemFor(index)
}

fun ResortManager.toManager(): Manager<Resort> = object : Manager<Resort> {
    override fun sections(): Long = this@toManager.sections()
    override fun rows(section: Long): Long = this@toManager.rows(section)
    override fun indexFor(item: Resort): Index = this@toManager.indexFor(item)
    override fun itemFor(index: Index): Resort = this@toManager.itemFor(index)
}

fun PisteManager.toManager(): Manager<Piste> = object : Manager<Piste> {
    override fun sections(): Long = this@toManager.sections()
    override fun rows(section: Long): Long = this@toManager.rows(section)
    override fun indexFor(item: Piste): Index = this@toManager.indexFor(item)
    override fun itemFor(index: Index): Piste = this@toManager.itemFor(index)
}
