#!/usr/bin/env python3
"""Rewrites README.md's list of files out of the build from pom.xml's excludes, each with its reason."""
import re, sys
repo = sys.argv[1] if len(sys.argv) > 1 else '.'
pom = open(f'{repo}/pom.xml').read()
ex = re.findall(r'<exclude>(.*?)</exclude>', pom)
tex = re.findall(r'<testExclude>(.*?)</testExclude>', pom)
REASONS = [
    ('The first commit\'s resource id tables: the same classes as the R that aapt generates (public.xml keeps their values).',
     r'(^|/)R(\$\w+)?\.java$'),
    ('Copies of library code; the real library is in the build (Glide, OkHttp/Okio, Kotlin stdlib, poly2tri, Material, TensorFlow, SpinKit).',
     r'^(app/signature/|app/option/Option|app/pool/|app/storage/|net/|ranges/|interval/|ui/navigation/|expandable/|image/glide/|app/progress/anim/|app/tabs/|app/animation/Keyframe|app/tensor/)'),
    ('Other versions of the app: another copy of a built class or screen, or a screen on another version\'s types that nothing calls (AdMob managers, photocut, longlines, old collage and tool strips, the foreign tool set).',
     r'^(com/galreria/ads/Ads(Abroad|Admob)|com/galreria/photocut/|com/galreria/photo/longlines/|com/galreria/photo/collage/(CollageLayout|CollageView|InfoLayout)|com/galreria/photo/cut/overlay/|com/galreria/photo/tools/(ToolBarLayout|ToolPanelLayout|color/|doodle/|emoji/|filter/|gradient/|input/|orientation/|pattern/)|com/galreria/photo/shape/ShapeInfoLayout|app/doodle/tools/ToolRegistry)'),
    ('Unreached helper that needs more than small mends (SignatureUtils needs a missing certificate hash helper; nothing calls it).',
     r'^app/util/SignatureUtils'),
]
groups = [[] for _ in REASONS]; rest = []
for e in ex:
    for i, (_, rx) in enumerate(REASONS):
        if re.search(rx, e): groups[i].append(e); break
    else: rest.append(e)
out = []
for (text, _), g in zip(REASONS, groups):
    if g: out += [text, ''] + [f'- {e}' for e in g] + ['']
if rest:
    out += ['Not compiling yet (staged build; their issues are open):', ''] + [f'- {e}' for e in rest] + ['']
if tex:
    out += ['Tests waiting for the classes above (src/test/java):', ''] + [f'- {e}' for e in tex] + ['']
r = open(f'{repo}/README.md').read()
r = re.sub(r'(<!-- excluded:begin -->\n).*?(<!-- excluded:end -->)', lambda m: m.group(1) + '\n'.join(out) + m.group(2), r, flags=re.S)
open(f'{repo}/README.md', 'w').write(r)
