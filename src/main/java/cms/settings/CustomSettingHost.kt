/*
 * Declares one callback through which an implementer receives an ImageStyle.
 */
package cms.settings

interface CustomSettingHost {
    fun setCustomSetting(imageStyle: ImageStyle)
}
