// Plain stand-in for the Intercom SDK's UserAttributes (see Intercom.kt).
package io.intercom.android.sdk

class UserAttributes private constructor(val customAttributes: Map<String, Any?>) {
    class Builder {
        private val custom = mutableMapOf<String, Any?>()

        fun withCustomAttribute(key: String, value: Any?): Builder = apply { custom[key] = value }

        fun build() = UserAttributes(custom.toMap())
    }
}
