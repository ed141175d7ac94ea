/*
 * Keeps a screen's state in a StateFlow and one-off events in a channel. publishState and
 * publishEvent launch in viewModelScope, return at once and stop working once that scope is
 * cancelled, while publishStateSuspend sets state in the caller's coroutine.
 */
package ru.ixtefen.ui.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<ViewState, ViewEvent>(initialState: ViewState) : ViewModel() {

    private val _viewStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(initialState)
    val state: ViewState get() = _viewStateFlow.value
    /**
     * Events sent with no collector wait in the buffer; receiveAsFlow hands each event to only one
     * collector.
     */
    private val _viewEventFlow: Channel<ViewEvent> = Channel(Channel.BUFFERED)

    val viewStateFlow: StateFlow<ViewState>
        get() = _viewStateFlow
    val viewEventFlow: Flow<ViewEvent> = _viewEventFlow.receiveAsFlow()

    fun publishEvent(event: ViewEvent) = viewModelScope.launch {
        _viewEventFlow.send(event)
    }

    fun publishState(state:ViewState) = viewModelScope.launch {
        // A state equal to the current one is not re-emitted to collectors.
        _viewStateFlow.emit(state)
    }

    suspend protected fun publishStateSuspend(state: ViewState){
        _viewStateFlow.emit(state)
    }

}
