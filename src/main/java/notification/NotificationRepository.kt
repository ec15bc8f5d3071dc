package notification

/** Where the app keeps what it knows about its notifications; [NotificationRepositoryImpl] stores it in preferences. */
interface NotificationRepository
