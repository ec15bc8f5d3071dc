package repository

// The app state the profile view model holds; it calls nothing on it.
interface AppStateRepository
