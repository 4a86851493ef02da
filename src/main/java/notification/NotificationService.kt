package notification

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * In-app message bus: the repositories report failures here (through ErrorUtils) and the
 * application shows each message to the user.
 */
class NotificationService {

    /**
     * One message: a string resource.
     */
    data class Message(@StringRes val messageId: Int)

    // Messages sent while nobody collects are dropped rather than shown late.
    private val messages = MutableSharedFlow<Message>(extraBufferCapacity = 16)

    fun messages(): Flow<Message> = messages.asSharedFlow()

    fun notify(message: Message) {
        messages.tryEmit(message)
    }
}
