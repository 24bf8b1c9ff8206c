package app.memberstate

/** The member zone's state holder (the view model keeps it in a LiveData). */
class BrivaNorState
