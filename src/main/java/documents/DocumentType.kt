package documents

/**
 * The legal documents the terms screen shows; SettingsTermsRoute.dataType is an ordinal into it
 * (0 loads R.raw.pp_text, 1 loads R.raw.eula_text).
 */
enum class DocumentType {
    PRIVACY_POLICY,
    EULA
}
