package media

/** Where a member photo comes from, under SalePageClickListener's name. */
typealias ImageSource = app.brivanor.PhotoOption
