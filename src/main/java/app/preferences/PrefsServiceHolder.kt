package app.preferences

/** Хранит сервис настроек приключения. */
class PrefsServiceHolder(adventureSharedPreferencesService: JaltaLorDatabase) {
    /**
     * Same instance the constructor received; the holder adds no logic.
     */
    val service: JaltaLorDatabase = adventureSharedPreferencesService
}
