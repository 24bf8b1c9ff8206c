package com.torlanix.px.selectstore

import androidx.appcompat.app.AppCompatActivity

/**
 * The retail-store choice's host (s20 gap): DismissClickListener's branch 5 closes it with back;
 * no first-commit line opens it, so it shows nothing of its own.
 */
class SelectRetailStoreActivity : AppCompatActivity()
