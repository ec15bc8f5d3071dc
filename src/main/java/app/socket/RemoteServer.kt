package app.socket

/**
 * The socket server the app is connected to, as SocketStateHolder.currentSocket holds it; null
 * there means no server has been assigned yet.
 */
class RemoteServer
