package app.memberstate

/** The member zone's state holder (issue #16 gap; the view model keeps it in a LiveData). */
class BrivaNorState
