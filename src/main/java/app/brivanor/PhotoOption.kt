/*
 * Three photo choices: camera, gallery, or deleting the photo.
 */
package app.brivanor

enum class PhotoOption {
    Camera,
    Gallery,
    Delete
}
