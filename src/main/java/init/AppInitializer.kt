package init

import android.app.Application
import android.content.Context
import app.di.RemoteConfigDefaultsModule
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.RouteGroupMain
import com.alibaba.android.arouter.routes.RouteGroupUser
import config.RemoteConfigService
import timber.log.Timber

/**
 * Starts the app-wide libraries: logging and ARouter's debug output in debug builds, the
 * remote-config defaults and the router.
 */
object AppInitializer {
    fun start(context: Context, isDebug: Boolean) {
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
            ARouter.openLog()
            ARouter.openDebug()
        }
        RemoteConfigService.getInstance().setDefaults(context, RemoteConfigDefaultsModule.provideRemoteConfigDefaults())
        // No ARouter register plugin runs in this build, and its scan of the APK's dex files may
        // find no route classes, so the route groups are handed over before init: the library's
        // own group (its interceptor and autowired services, which init looks up) and the app's.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("main", RouteGroupMain())
        LogisticsCenter.addRouteGroupDynamic("user", RouteGroupUser())
        ARouter.init(context.applicationContext as Application)
    }
}
