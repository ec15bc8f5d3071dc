package device

/** Form factor the layouts switch on; switch tables expect TABLET at ordinal 1. */
enum class DeviceType {
    PHONE,
    TABLET,
}
