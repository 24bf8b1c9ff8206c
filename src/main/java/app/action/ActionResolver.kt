package app.action

import bannerservice.BannerServices
import com.torlanix.data.model.layout.LayoutTemplateData

/** Turns a banner's layout data into its in-app action; null when its link names none. */
interface ActionResolver {
    fun resolve(data: LayoutTemplateData, memberId: Long): BannerServices.Action?
}
