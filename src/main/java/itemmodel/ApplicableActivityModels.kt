package itemmodel

/** The applicable-activities header row: how many activities ([count]) the page has. */
class ApplicableActivityHeaderModel {
    var count: Int = 0
}

/** The row under the first five activities that opens the full list. */
class ApplicableActivityFooterModel
