package com.talmetro.carv.proto.data

// Creates a Run.StateChange with every field at its default value.
object StateChangeDefaultInstance : () -> Run.StateChange {
    /**
     * Each call builds a new instance rather than returning a shared one.
     */
    override operator fun invoke(): Run.StateChange = Run.StateChange()
}
