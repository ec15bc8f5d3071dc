package image

// The user's images the profile view model holds; it calls nothing on them.
interface UserImageRepository
