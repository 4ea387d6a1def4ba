/*
 * Exposes the ad_reward_enabled flag as read-only LiveData; fetch() reads it synchronously and
 * sets value directly, so it must run on the main thread.
 */
package com.lanvavel.moonlight.services.firebase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigService {
    private val adRewardEnabled = MutableLiveData<Boolean>()

    fun isAdRewardEnabled(): LiveData<Boolean> = adRewardEnabled

    fun fetch() {
        adRewardEnabled.value = FirebaseRemoteConfig.getInstance().getBoolean("ad_reward_enabled")
    }
}
