// Stand-in for Firebase Remote Config: a key's value is the system property of that name.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig {
    fun getBoolean(key: String) = java.lang.Boolean.getBoolean(key)

    companion object {
        fun getInstance() = FirebaseRemoteConfig()
    }
}
