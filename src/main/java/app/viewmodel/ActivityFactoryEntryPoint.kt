package app.viewmodel

/** Entry point through which HiltViewModelFactory reaches the activity component. */
interface ActivityFactoryEntryPoint
