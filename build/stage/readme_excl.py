#!/usr/bin/env python3
"""Rewrites README.md's list of files out of the build from pom.xml's excludes, each with its reason."""
import re, sys
repo = sys.argv[1] if len(sys.argv) > 1 else '.'
pom = open(f'{repo}/pom.xml').read()
ex = re.findall(r'<exclude>(.*?)</exclude>', pom)
tex = re.findall(r'<testExclude>(.*?)</testExclude>', pom)
# Each file out of the build stands in one group, as PROJECT.md allows: another copy of a built
# class; a library copy or other unreached non-screen that needs more than small mends; or one that
# can't be made to compile. NOTES gives the one-line reason of each file (its group's key first).
REASONS = [
    ('Another copy of a built class: the first commit\'s resource id tables, the same classes as the R that aapt generates (public.xml keeps their values).',
     r'(^|/)R(\$\w+)?\.java$'),
    ('Copies of library code; the real library is in the build and is the copy used (nothing calls these).', 'lib'),
    ('Another copy of a built class or screen (another version\'s; the built one is named).', 'copy'),
    ('Library copies and unreached non-screen parts that need more than small mends (nothing calls them; what is missing is named).', 'more'),
]
NOTES = {
    'app/option/Option.java': ('lib', "Glide's load.Option"),
    'app/option/Options.java': ('lib', "Glide's load.Options"),
    'app/pool/ObjectPools.java': ('lib', "Glide's FactoryPools"),
    'app/signature/AppVersionSignature.java': ('lib', "Glide's ApplicationVersionSignature"),
    'app/signature/EmptySignature.java': ('lib', "Glide's EmptySignature"),
    'app/signature/ObjectKey.java': ('lib', "Glide's ObjectKey"),
    'app/signature/UiModeSignature.java': ('lib', "a Glide signature key (ui mode)"),
    'image/glide/GlideRequestBuilder.java': ('lib', "Glide's generated API (annotation-processor output)"),
    'image/glide/GlideRequestManager.java': ('lib', "Glide's generated API (annotation-processor output)"),
    'image/glide/GlideRequestOptions.java': ('lib', "Glide's generated API (annotation-processor output)"),
    'app/storage/FileStore.java': ('lib', "OkHttp's FileSystem"),
    'net/ralmero/AndroidPlatform.java': ('lib', "OkHttp's Android10Platform"),
    'net/selrelio/HeaderReader.java': ('lib', "OkHttp's HeadersReader"),
    'ranges/IntProgressionIterator.java': ('lib', 'Kotlin stdlib ranges'),
    'ranges/IntRange2.java': ('lib', 'Kotlin stdlib ranges'),
    'ranges/RangesKt.java': ('lib', 'Kotlin stdlib ranges'),
    'interval/chain/ChainNode.java': ('lib', "poly2tri's AdvancingFront Node"),
    'interval/chain/NodeChain.java': ('lib', "poly2tri's AdvancingFront"),
    'ui/navigation/ProportionalNavigationView.java': ('lib', 'Material Components navigation view'),
    'expandable/ExpandableWidgetHelper.java': ('lib', "Material Components' ExpandableWidgetHelper"),
    'app/tabs/TabIndicatorOffsetInterpolator.java': ('lib', "Material's tab indicator interpolator (on its obfuscated base tabs.a_2)"),
    'app/progress/anim/LinearIndeterminateAnimator.java': ('lib', "Material's linear progress indicator animator (its IndicatorAnimator/IndicatorSpec bases are not in the first commit)"),
    'app/progress/anim/LinearSingleLineAnimator.java': ('lib', "Material's linear progress indicator animator (its IndicatorAnimator/IndicatorSpec bases are not in the first commit)"),
    'app/tensor/OperationOutput.java': ('lib', "TensorFlow's Output (calls obfuscated Operation methods)"),
    'com/galreria/photocut/PhotoCutActivity.java': ('copy', "the photocut version's start activity; the built start is com.galreria.photo.PhotoActivity"),
    'com/galreria/photo/longlines/LongLayout.java': ('copy', 'com.galreria.photo.longs.LongLayout'),
    'com/galreria/photo/longlines/LongView.java': ('copy', 'com.galreria.photo.longs.LongView'),
    'com/galreria/photo/longlines/LongScrollView.java': ('copy', 'com.galreria.photo.longs.ScrollLayout'),
    'com/galreria/photo/collage/CollageLayout.java': ('copy', "the collage editors com.galreria.photo.collage.layout / collage.free.FreeLayout (on lib.base.photo.collage types not in the first commit)"),
    'com/galreria/photo/collage/CollageView.java': ('copy', "a collage cell of the built collage editors (on lib.base.photo.collage types not in the first commit)"),
    'com/galreria/photo/collage/InfoLayout.java': ('copy', 'the style strips com.galreria.photo.pip.PIPInfoLayout / tools.border.BorderLayout (its border-style item type is not in the first commit)'),
    'com/galreria/photo/shape/ShapeInfoLayout.java': ('copy', 'com.galreria.photo.shape.ShapeListLayout'),
    'com/galreria/photo/tools/ToolBarLayout.java': ('copy', 'com.galreria.photo.tools.bar.ToolBarListLayout'),
    'com/galreria/photo/tools/ToolPanelLayout.java': ('copy', "the editor's tool strip and panels (tools.bar.ToolBarListLayout); built on ToolBarLayout and a ToolsProvider not in the first commit"),
    'com/galreria/photo/tools/filter/FilterLayout.java': ('copy', 'com.galreria.filter.ui.FilterListLayout (its FilterStyle and filter item type are not in the first commit)'),
    'com/galreria/photo/tools/gradient/GradientLayout.java': ('copy', 'com.galreria.color.gradient.GradientListLayout (its gradient item type is not in the first commit)'),
    'com/galreria/photo/tools/input/InputTypefaceLayout.java': ('copy', 'com.galreria.input.ui.FontLayout (on font.FontItem; its TypefaceItem is not in the first commit)'),
    'com/galreria/photo/tools/input/InputTypefaceView.java': ('copy', 'a cell of com.galreria.input.ui.FontLayout (its TypefaceItem is not in the first commit)'),
    'com/galreria/photo/next/NextListLayout.java': ('copy', 'com.galreria.photo.save.NextShareLayout (the same title and icon row; its model.ItemInfo is not in the first commit)'),
    'app/animation/KeyframeAnimatorBuilder.java': ('more', "copy of SpinKit's sprite animator builder; its target type v4.AnimationTarget is not in the first commit"),
    'app/util/SignatureUtils.java': ('more', 'needs a certificate hash helper (app.util.LayoutConstants.hash) that is not in the first commit'),
    'app/doodle/tools/ToolRegistry.java': ('more', 'its loading-bar config type (mode, progress, thumbId, ...) and LayoutSizing.getContentWidth are not in the first commit'),
    'com/galreria/ads/AdsAbroadManager.java': ('more', "the abroad flavour's ad manager (EffectItem builds AdsTTManager); its AdsBaseManager and AdsConfig are not in the first commit"),
    'com/galreria/ads/AdsAdmobManager.java': ('more', "the abroad flavour's AdMob manager; its AdsBaseManager base is not in the first commit"),
    'com/galreria/color/picker/GradientPickerPanel.java': ('more', 'its gradient editor view GradientPickerLayout, config (colorpicker.LayoutConstants) and GradientListener are not in the first commit'),
    'com/galreria/photo/view/PhotoView.java': ('more', 'a modified copy of the PhotoView library; its attacher (LayoutBackdrop: PhotoViewAttacher with extra gesture switches) is not in the first commit'),
    'com/galreria/photo/cut/overlay/OverlayView.java': ('more', 'its overlay delegates (Overlay, CornerOverlay, GridOverlay, OverlayMode) are not in the first commit'),
    'com/galreria/photo/tools/doodle/ShapeLayout.java': ('more', "another version's doodle shape list; its FilterStyle, ShapeItem and ShapeProvider are not in the first commit"),
    'com/galreria/photo/tools/doodle/SizeLayout.java': ('more', "another version's pen size picker; its FilterStyle, SizeItem and SizeProvider are not in the first commit"),
    'com/galreria/photocut/widget/CutInfoRecyclerView.java': ('more', 'on the old support library and com.galreria.photocut.model types not in the first commit'),
    'com/galreria/photocut/widget/IconTextGroupLayout.java': ('more', 'its IconTextView, IconTextInfo and IconTextClickListener are not in the first commit'),
}
groups = [[] for _ in REASONS]; rest = []
keys = [rx for _, rx in REASONS]
for e in ex:
    if re.search(REASONS[0][1], e): groups[0].append(f'- {e}')
    elif e in NOTES: groups[keys.index(NOTES[e][0])].append(f'- {e}: {NOTES[e][1]}')
    else: rest.append(e)
out = []
for (text, _), g in zip(REASONS, groups):
    if g: out += [text, ''] + g + ['']
if rest:
    out += ['Not compiling yet (staged build; their issues are open):', ''] + [f'- {e}' for e in rest] + ['']
if tex:
    out += ['Tests waiting for the classes above (src/test/java):', ''] + [f'- {e}' for e in tex] + ['']
r = open(f'{repo}/README.md').read()
r = re.sub(r'(<!-- excluded:begin -->\n).*?(<!-- excluded:end -->)', lambda m: m.group(1) + '\n'.join(out) + m.group(2), r, flags=re.S)
open(f'{repo}/README.md', 'w').write(r)
