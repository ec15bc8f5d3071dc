package scene.insertnumbers

/**
 * An event sent from the items of an InsertNumbers frame to the frame that collects them.
 */
sealed class ContentLambdaBase
