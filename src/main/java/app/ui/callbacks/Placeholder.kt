package app.ui.callbacks

/** A key object, told apart by identity alone: AppUtils keeps one as its data holder. */
class Placeholder
