package ru.ixtefen.ui.unity

object UnityOperationsFactory {
    fun create(): UnityOperations {
        // The implementation is chosen at runtime by whether the Unity player class can be loaded.
        // Class.forName also runs its static initialisation. Only ClassNotFoundException selects
        // the stub, and other errors propagate.
        return try {
            // Проверяем доступность Unity классов
            Class.forName("com.unity3d.player.UnityPlayer")
            UnityOperationsImpl()
        } catch (e: ClassNotFoundException) {
            // Unity недоступна - возвращаем заглушку
            UnityOperationsStub()
        }
    }
}
