package com.torlanix.productbrand.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.productbrand.BrandListViewModel
import model.BrandListItem
import model.BrandTag

/** The brand list: a title bar with Share, then each group's key and its brands. */
@Composable
fun BrandListContent(viewModel: BrandListViewModel, onShare: () -> Unit, onBrand: (BrandTag) -> Unit) {
    Column {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.brand_list_title), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.brand_list_share), Modifier.clickable(onClick = onShare))
        }
        LazyColumn {
            items(viewModel.brandList.value) { item ->
                when (item) {
                    is BrandListItem.Header -> Text(item.key, Modifier.padding(16.dp, 8.dp), fontWeight = FontWeight.Bold)
                    is BrandListItem.Brand -> Text(item.tag.name,
                        Modifier.fillMaxWidth().clickable { onBrand(item.tag) }.padding(16.dp, 12.dp))
                }
            }
        }
    }
}
