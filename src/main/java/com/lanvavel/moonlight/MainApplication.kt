/*
 * Sets up the app at process start: registers one PlayerData shared by every inject(), then loads
 * the remote ad reward flag.
 */
package com.lanvavel.moonlight

import android.app.Application
import com.lanvavel.moonlight.models.entities.PlayerData
import com.lanvavel.moonlight.services.firebase.RemoteConfigService
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin { modules(module { single { PlayerData() } }) }
        RemoteConfigService.fetch()
    }
}
