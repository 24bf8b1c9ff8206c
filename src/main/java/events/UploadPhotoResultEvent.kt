package events

/** The member photo's upload answer (issue #16 gap): posted with false when the upload failed. */
class UploadPhotoResultEvent(val success: Boolean)
