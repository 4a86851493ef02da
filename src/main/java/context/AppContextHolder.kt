package context

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The application context and a main-thread Handler, for code that has neither at hand.
 * init must run first, from Application.onCreate.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var context: Context
        private set

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        context = application
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    /** A null runnable posts nothing. */
    @JvmStatic
    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        if (runnable != null) handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable?) {
        if (runnable != null) handler.removeCallbacks(runnable)
    }
}
