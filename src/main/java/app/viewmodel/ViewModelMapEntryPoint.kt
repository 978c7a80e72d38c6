package app.viewmodel

/** Entry point through which HiltViewModelCreator reaches the view-model providers. */
interface ViewModelMapEntryPoint
