package data

// The user's stored data; the shop holds it for its screen. (The languages screen also reads the
// current language from it: that member belongs to its own part.)
interface UserDataRepository
