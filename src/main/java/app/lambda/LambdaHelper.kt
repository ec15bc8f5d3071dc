package app.lambda

/** A key object, told apart by identity alone: AppUtils keeps one as its lock helper. */
class LambdaHelper
