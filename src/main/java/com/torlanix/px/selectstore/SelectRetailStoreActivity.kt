package com.torlanix.px.selectstore

import androidx.appcompat.app.AppCompatActivity

/**
 * The retail-store choice's host: DismissClickListener's branch 5 closes it with back;
 * nothing opens it, so it shows nothing of its own.
 */
class SelectRetailStoreActivity : AppCompatActivity()
