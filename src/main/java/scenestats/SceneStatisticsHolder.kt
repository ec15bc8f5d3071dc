package scenestats

// The scene statistics the profile view model holds; it calls nothing on them.
interface SceneStatisticsHolder
