package app.profile.tasks

/**
 * The profile screen's state: ProfileIdleState, or a ProfileMessageState with the signed-in
 * account's message.
 */
abstract class DialogueViewModel
