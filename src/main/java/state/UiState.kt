package state

/**
 * State of a screen's pending work. Each value is a new instance, so a StateFlow emits it even
 * when the previous state was of the same kind.
 */
sealed class UiState {
    // Nothing is pending.
    class EmptyUiState : UiState()

    class Loading : UiState()

    class Idle : UiState()
}
