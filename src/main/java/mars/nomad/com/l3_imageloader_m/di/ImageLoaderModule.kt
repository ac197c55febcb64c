/*
 * Koin module for the image loader feature: the repository and the use case are shared singletons,
 * while every injection of ImageSelectionPresenterNav gets a new instance.
 */
package mars.nomad.com.l3_imageloader_m.di

import mars.nomad.com.l3_imageloader_m.presentation.DfGalleryViewModel
import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav
import mars.nomad.com.l3_imageloader_m.repository.IImageRepository
import mars.nomad.com.l3_imageloader_m.repository.ImageRepositoryImpl
import mars.nomad.com.l3_imageloader_m.usecase.UseCaseCacheAndReturnImageHeaderList
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val imageLoaderModule = module {

    factory {
        ImageSelectionPresenterNav()
    }


    // Registered under the interface type, so callers must ask for IImageRepository to get this
    // instance.
    single<IImageRepository> {
        ImageRepositoryImpl(get())
    }

    single {
        UseCaseCacheAndReturnImageHeaderList(get())
    }


    viewModel {
        DfGalleryViewModel(get())
    }

}
