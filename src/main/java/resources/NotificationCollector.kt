package resources

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import notification.NotificationService

/**
 * Shows every message of [flow] as a toast for as long as [scope] lives. The scope must run on the
 * main thread.
 */
class NotificationCollector(
    scope: CoroutineScope,
    flow: Flow<NotificationService.Message>,
    private val context: Context
) {
    init {
        scope.launch {
            flow.collect { message ->
                Toast.makeText(context, message.messageId, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
