package device

/** Screen size class: small and compact screens get smaller text and spacing, every other size the regular ones. */
enum class DeviceSize {
    SMALLDEVICE,
    COMPACT,
    REGULAR,
}
