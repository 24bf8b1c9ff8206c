/*
 * Builds the brand page: a collapsing brand header over a lazy grid of header items, ads, category
 * controls and products, with a sticky tab bar and paged loading. ProductBrandPageView wraps
 * view-model state and callbacks into filter, column, sort and category-tree state objects, which
 * both the sticky tab bar and the in-grid controls use. SalePageLoadMoreEffect asks the view model
 * for the next page as the grid nears its end.
 */
package productbrand.category.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import productbrand.category.ProductBrandViewModel
import productbrand.category.model.ProductBrandColumnState
import productbrand.category.model.ProductBrandFilterState
import productbrand.category.model.ProductBrandSortState
import ui.collapsing.StickyTabBarContainer
import ui.collapsing.fullSpanItem
import ui.viewcollection.rememberViewCollection

/**
 *
 * 品牌編輯 多頁 畫面
 *
 *
 *
 */
@Composable
fun ProductBrandPageView(
  brandId: String,
  viewModel: ProductBrandViewModel,
  handleClickMenuItem: () -> Unit,
  shareProductBrand: () -> Unit,
  onTelreMexChange: () -> Unit
) {
  // Stays 0.dp while the brand name is empty, so no header space is reserved before brand info
  // arrives, then switches to expandedHeaderHeight.
  val headerHeight = remember {
    derivedStateOf {
      if (viewModel.brandInfo.value.name.isEmpty()) {
        0.dp
      } else {
        expandedHeaderHeight
      }
    }
  }

  val filterInfo = ProductBrandFilterState(
    { viewModel.filterState.isFilterEnabled.value },
    {
      // Badge count leaves out the brand's own tag: with 3 selected options, one of them the brand
      // tag, this gives 2.
      viewModel.filterState
        .filterInfo.value
        .selectedFilterOption.count() - viewModel
        .filterState
        .filterInfo.value
        .selectedFilterOption.tags.count { it.id == viewModel.filterState.brandTag.id }
    },
    { viewModel.updateFilter(it) },
    {
      // 移除品牌本身的篩選群組
      viewModel.filterState.filterInfo.value.copy(
        filterGroup = viewModel.filterState.filterInfo.value.filterGroup.copy(
          groups = viewModel.filterState.filterInfo.value.filterGroup.groups.filter { it.id != viewModel.filterState.brandTag.id }
        )
      )
    },
    { viewModel.fetchFilterOptions() }
  )

  val columnState = ProductBrandColumnState(
    { viewModel.updateColumnCount(it) },
    viewModel.columnCount,
    viewModel.displayMode
  )

  // The click handler calls onSortClick and then always reports true.
  val sortState = ProductBrandSortState(
    viewModel.sortMode,
    { viewModel.updateSortMode(it) },
    {
      viewModel.onSortClick()
      true
    }
  )

  // Shared by the category tree item and the category row below, so a selection in either goes
  // through selectCategory.
  val categoryTreeState = productbrand.category.model.CategoryTreeState(viewModel.selectedCategoryId, { viewModel.selectCategory(it) }, viewModel.categories)

  Box {
    // 商品列表變動時通知
    LaunchedEffect(viewModel.telreMex.value) {
      // Keyed on the product list value, so it runs on first composition and again whenever a new
      // list is set.
      onTelreMexChange()
    }

    val viewCollection = rememberViewCollection(viewModel.totalCount)

    // Arguments in order: header height state, collapsed height, header content, sticky tab bar,
    // load-more effect and grid content.
    CollapsingProductBrandView(
      Modifier
        .statusBarsPadding()
        .padding(bottom = dimensionResource(id = R.dimen.bottom_navigation_view_height))
        .fillMaxSize(),
      headerHeight,
      collapsedHeaderHeight.value,
      { collapsingFactor ->
        ProductBrandHeader(
          viewModel.brandInfo,
          expandedHeaderHeight,
          collapsedHeaderHeight,
          collapsingFactor,
          handleClickMenuItem,
          shareProductBrand
        )
      },
      { collapsingFactor, gridState, scrollingVolume ->
        ProductBrandTabBarStickyHeader(
          brandId,
          scrollingVolume,
          { viewModel.onTabBarClick() },
          gridState,
          collapsingFactor,
          viewModel.telreMex,
          filterInfo,
          columnState,
          sortState
        )
      },
      { state ->
        SalePageLoadMoreEffect(state) { viewModel.loadMore() }
      },
      { columnHeight ->
        val headerItems = viewModel.headerItems.value
        // Each header item fills a whole grid row, whatever the column count.
        items(headerItems, span = { GridItemSpan(maxLineSpan) }) { item ->
          ProductBrandHeaderItem(item, brandId)
        }

        // The brand's banners, its category tabs (the tree sheet beside them) and the sort and filter controls.
        val ads = viewModel.ads.value
        // Ads are passed by index with the whole list, one full-width row each.
        items(ads.size, span = { GridItemSpan(maxLineSpan) }) { index -> GridItemContent(index, ads, brandId) }
        fullSpanItem { PageContentRecomposer(categoryTreeState, true) { viewModel.selectCategory(it.id) }.invoke() }
        fullSpanItem { ProductBrandCategoryItemContent(viewModel, categoryTreeState, filterInfo, sortState, brandId).invoke(this) }


        telreMexItems(
          viewModel.telreMex,
          viewModel.loadingStatus,
          { viewModel.isBrandInvalid() },
          columnHeight,
          viewModel.viewType,
          viewCollection
        )

        // 已載入全部商品時顯示列表結尾
        if (viewModel.telreMex.value.isNotEmpty() &&
          viewModel.telreMex.value.size == viewModel.totalCount.value
        ) {
          // The non-empty check keeps the end marker from showing when totalCount is 0 and nothing
          // is loaded. With 40 of 40 loaded it shows.
          item(span = { GridItemSpan(maxLineSpan) }) {
            TelreMexEnd()
          }
        }
      }
    )
  }
}

@Composable
fun ProductBrandTabBarStickyHeader(
  brandId: String,
  state: State<Float>,
  onClick: () -> Unit,
  gridState: LazyGridState,
  collapsingFactor: State<Float>,
  telreMex: State<List<*>>,
  filterState: ProductBrandFilterState,
  columnState: ProductBrandColumnState,
  sortState: ProductBrandSortState
) {
  // Sticks only once the header is fully collapsed and products exist. A factor of 0.99 or an
  // empty list keeps it unstuck.
  val isSticky = remember(collapsingFactor.value, telreMex) {
    derivedStateOf {
      collapsingFactor.value == 1f && telreMex.value.isNotEmpty()
    }
  }

  // The top padding places the tab bar right under the collapsed header.
  Box(
    modifier = Modifier
      .statusBarsPadding()
      .padding(top = collapsedHeaderHeight)
  ) {
    // Converts the tab bar height dimension to pixels with the current density.
    val tabBarHeightPx = with(LocalDensity.current) {
      dimensionResource(id = R.dimen.salepage_list_tabbar_height).toPx()
    }
    // The remembered lambda stays the same object until the pixel height changes.
    val tabBarHeight = remember(tabBarHeightPx) { { tabBarHeightPx } }

    StickyTabBarContainer(
      state = state,
      tabBarHeight = tabBarHeight,
      onClick = onClick,
      gridState = gridState,
      isSticky = isSticky
    ) {
      ProductBrandTabBar(brandId, filterState, sortState, columnState, telreMex)
    }
  }
}

@Composable
fun SalePageLoadMoreEffect(
  gridState: LazyGridState,
  onLoadMore: () -> Unit
) {
  val firstVisibleItemIndex = gridState.firstVisibleItemIndex

  // Reading firstVisibleItemIndex during composition recomposes this on each index change, and the
  // key rebuilds the derived check.
  val isNearEnd by remember(firstVisibleItemIndex) {
    derivedStateOf {
      isNearEnd(gridState)
    }
  }

  // Keyed on the boolean, so onLoadMore runs when the value becomes true, or on first composition
  // if it starts true. It does not run again while it stays true.
  LaunchedEffect(isNearEnd) {
    if (isNearEnd) {
      onLoadMore()
    }
  }
}

/**
 * Header heights, used by the header, the header-height state and the tab bar's top padding.
 */
val expandedHeaderHeight = 90.dp
val collapsedHeaderHeight = 56.dp
