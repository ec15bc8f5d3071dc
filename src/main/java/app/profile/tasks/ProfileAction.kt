package app.profile.tasks

/** What the profile screen's content shows: ProfileActionType.Primary, Secondary or Tertiary. */
interface ProfileAction
