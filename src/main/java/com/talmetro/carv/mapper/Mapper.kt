/*
 * Maps single values and lists, and also serves as an RxJava Function.
 */
package com.talmetro.carv.mapper

import io.reactivex.functions.Function

import java.util.LinkedList

interface Mapper<Input, Output> : Function<Input, Output> {
    override fun apply(input: Input): Output = map(input)

    fun map(input: Input): Output

    fun map(input: List<Input>): List<Output> {
        val list = LinkedList<Output>()

        // Keeps input order; an empty list gives an empty list.
        input.forEach { list.add(map(it)) }

        return list
    }
}
