package events

/** The member photo's upload answer: posted with false when the upload failed. */
class UploadPhotoResultEvent(val success: Boolean)
