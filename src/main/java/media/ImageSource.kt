package media

/** Where a member photo comes from, under SalePageClickListener's name (s20). */
typealias ImageSource = app.brivanor.PhotoOption
