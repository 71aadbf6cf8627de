"""Placeholder art and fonts for the names both programs use and the tree has no art for; no drawn icons, nothing fetched.
    python3 build/placeholder_art.py            the art and the fonts (both programs)
    python3 build/placeholder_art.py --layouts  a word on each button that has none
Placeholders are the art this script wrote (marked), the plain `#CCCCCC` shapes, 1x1 PNGs and `<item type="drawable">`
colour items (talmetec/tools/placeholder_res.py adds those for new names); real drawables (paths, selectors, layer-lists
written by hand) stay. Each placeholder gets one solid colour of its own: a hue from its name (or the colour its name
says), the states of one control (`_selected`/`_unselected`, `_checked`/`_unchecked`, `_on`/`_off`, `_active`/`_normal`/
`_inactive`, `_pressed`, `_disabled`, the items of a selector) one hue in clearly different shades, icons (and their
vivid states) at 3:1 or more on the page, backgrounds light (dark when their text is light). Art that code sets
(R.drawable/R.mipmap) is a PNG of one colour (1px = 1dp), art only resources use a shape; a `*_selector` or a tab icon
named for one state is a selector of such shapes. Size: the layout's, a size in the name, else 24dp. Fonts under
res/font/ are copies of DejaVu Sans (bold for semibold/bold names). Both passes can run again: they give the same
files."""
import colorsys, hashlib, re, shutil, struct, sys, zlib
from collections import Counter
from pathlib import Path

ROOT = Path(__file__).resolve().parent.parent
MODULES = [  # res folders (art goes to the first), code folders, code left out
    ([ROOT / 'src/main/res', ROOT / 'stubs/res'], [ROOT / 'src/main/java', ROOT / 'stubs'], 'com/talmetec/'),
    ([ROOT / 'talmetec/src/main/res'], [ROOT / 'src/main/java/com/talmetec', ROOT / 'talmetec/src/main/java',
                                        ROOT / 'talmetec/stubs'], None),
]
MARK = 'placeholder (build/placeholder_art.py)'
DEJAVU = Path('/usr/share/fonts/truetype/dejavu')
ANDROID = 'xmlns:android="http://schemas.android.com/apk/res/android"'
STATES = {'selected': 'on', 'checked': 'on', 'on': 'on', 'active': 'on', 'unselected': 'off', 'unselect': 'off',
          'unchecked': 'off', 'normal': 'off', 'off': 'off', 'inactive': 'off', 'pressed': 'pressed',
          'disabled': 'disabled', 'disable': 'disabled'}
# (saturation, lightness) of each state: on an icon, behind dark text, behind light text, behind light text when
# selected and dark text otherwise
SHADES = {'icon': {None: (.60, .55), 'on': (.85, .42), 'off': (.10, .80), 'pressed': (.80, .28), 'disabled': (0, .90)},
          'light': {None: (.55, .84), 'on': (.75, .68), 'off': (.15, .91), 'pressed': (.60, .58), 'disabled': (0, .93)},
          'dark': {None: (.55, .30), 'on': (.75, .28), 'off': (.15, .55), 'pressed': (.60, .18), 'disabled': (0, .62)},
          'chosen': {None: (.55, .84), 'on': (.75, .28), 'off': (.15, .91), 'pressed': (.60, .18), 'disabled': (0, .93)},
          'page': {None: (0, 1), 'on': (0, 1), 'off': (0, 1), 'pressed': (0, 1), 'disabled': (0, 1)},
          'black': {None: (0, .03), 'on': (0, .03), 'off': (0, .03), 'pressed': (0, .03), 'disabled': (0, .03)}}
# art the code sets under words it colours itself: white words want 'dark', dark ones 'light', and 'chosen' a
# selector whose selected state the code gives white words, its other states dark ones; mid greys read at 4.5:1 only
# on 'black', and words or icons that reach it on no shade (an orange, a grey beside dark words, the search results'
# grey clear on their title bar, the theme's grey words of the second app's checkout meal rows) want the 'page' white;
# icons the code sets on the page whatever their name says of a style or state (the Chinese filter's more, the dishes'
# "+", the empty cart, the fold arrows) are 'black', and so is the checkout promo dialog's black button under its red
# words; the order float's bars, under its dark or grey words and its arrow, 'light'
CODE_WORDS = {'bg_coupons_package_item_right': 'dark', 'bg_share_delivery_calendar_item': 'dark',
              'member_restaurant_filter_item_selected_shape': 'dark', 'ripple_restaurant_item_small': 'page',
              'restaurant_filter_item_bg_selected': 'dark', 'bg_13c2c2_angle_17': 'dark', 'bg_13c2c2_angle_22': 'dark',
              'bg_meals_item_selected': 'dark', 'bg_grey_angle_15': 'dark', 'bg_place_order': 'dark',
              'bg_tint_angle_4': 'page', 'bg_white_bottom_corner_8dp': 'page', 'bg_category_grey': 'black',
              'bg_category_grey_top': 'black', 'bg_category_grey_bottom': 'black', 'ripple_restaurant_item_big': 'page',
              'order_status_buttons_items_bg_selector': 'chosen',
              'order_status_buttons_items_receive_point_bg_selector': 'chosen',
              'restaurant_choose_item_bg_selector': 'chosen', 'restaurant_choose_item_white_bg_selector': 'chosen',
              'ic_restaurant_filter_more': 'black', 'ic_restaurant_filter_more_white': 'black', 'ic_plus_sign': 'black',
              'common_icon_shopping_cart_normal': 'black', 'common_icon_arrow_down': 'black', 'common_icon_arrow_up': 'black',
              'restaurant_search_result_titlebar_bg_icon': 'page', 'order_normal_order_float': 'light',
              'order_weather_fog': 'light', 'background_rounded_bg_black_button': 'black'}
# names whose last word tells a variant, not a state: the order float's arrow on its normal bar (beside its weather one)
NOT_STATES = {'ic_order_float_arrow_normal'}
# the page icons lie on: the light theme's (white pages read more)
PAGE = '#FAFAFA'
HUES = {'red': 0, 'orange': 30, 'gold': 45, 'yellow': 52, 'green': 120, 'cyan': 180, 'blue': 215, 'purple': 280,
        'pink': 330}
DIVIDER = {'divider', 'line', 'seperator', 'separator'}
BACKGROUND = {'bg', 'background', 'btn', 'button', 'shape', 'tag', 'label', 'rect', 'radius', 'corner', 'round'}
ELEMENT = re.compile(r'<([\w.]+)((?:\s+[\w:]+\s*=\s*"[^"]*")*)\s*(/?)>')
ATTR = re.compile(r'([\w:]+)\s*=\s*"([^"]*)"')
REF = re.compile(r'@(drawable|mipmap)/(\w+)')


def state_of(name):
    """(the control's name, its state) for a name like tab_home_selected or btn_add_selected_icon"""
    words = name.split('_')
    end = len(words) - (words[-1] == 'icon' and len(words) > 2)
    if end > 1 and words[end - 1] in STATES and name not in NOT_STATES:
        return '_'.join(words[:end - 1] + words[end:]), STATES[words[end - 1]]
    return name, None


def colour(name, role, state):
    base = name
    words = set(base.split('_'))
    hexa = re.search(r'(?:^|_)(?:[0-9a-fA-F]{2})?([0-9a-fA-F]{6})(?:_|$)', base)
    hue = next((h for w, h in HUES.items() if w in words), None)
    if hexa:
        r, g, b = (int(hexa.group(1)[i:i + 2], 16) / 255 for i in (0, 2, 4))
        hue = colorsys.rgb_to_hls(r, g, b)[0] * 360
    if hue is None:
        hue = int(hashlib.md5(base.encode()).hexdigest()[:4], 16) % 360
    sat, light = SHADES[role][state]
    if words & {'grey', 'gray', 'white', 'black'} and role not in ('page', 'black'):
        sat = 0
        if state is None and 'white' in words: light = .93
        if state is None and 'black' in words: light = .20
    if role == 'icon' and state in (None, 'on', 'pressed') and not words & (DIVIDER | {'white'}):
        # an icon (not a divider), or a control's vivid state, reads at 3:1 or more on the page: as much darker as its
        # hue needs, and pressed by as much as the vivid state, so the states stay apart
        on_sat, on = SHADES['icon']['on']
        vivid_sat, vivid = (sat, light) if state != 'pressed' else (on_sat * bool(sat), on)
        light -= next(vivid - l / 100 for l in range(round(vivid * 100), -1, -1)
                      if contrast(hls(hue, l / 100, vivid_sat), PAGE) >= 3)
    return hls(hue, light, sat)


def hls(hue, light, sat):
    r, g, b = colorsys.hls_to_rgb(hue / 360, light, sat)
    return '#%02X%02X%02X' % (round(r * 255), round(g * 255), round(b * 255))


def contrast(rgb, other):
    """the contrast ratio of two colours (WCAG)"""
    def luminance(value):
        c = [int(value[i:i + 2], 16) / 255 for i in (1, 3, 5)]
        c = [x / 12.92 if x <= .03928 else ((x + .055) / 1.055) ** 2.4 for x in c]
        return .2126 * c[0] + .7152 * c[1] + .0722 * c[2]
    dark, light = sorted((luminance(rgb), luminance(other)))
    return (light + .05) / (dark + .05)


def png(w, h, rgb):
    """a PNG of one colour, written by hand (zlib, struct): RGB, 8 bits, marked in a tEXt chunk"""
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    row = b'\0' + bytes.fromhex(rgb[1:]) * w
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'tEXt', b'Comment\0' + MARK.encode()) + chunk(b'IDAT', zlib.compress(row * h, 9))
            + chunk(b'IEND', b''))


def png_placeholder(path):
    data = path.read_bytes()[:200]
    return MARK.encode() in data or data[16:24] == struct.pack('>II', 1, 1)


def xml_placeholder(text):
    return MARK in text or ('#CCCCCC' in text and not re.search(r'<(vector|path|bitmap|selector)\b|@', text))


def shape(rgb, w, h, indent=''):
    return (f'{indent}<shape>\n{indent}    <solid android:color="{rgb}" />\n'
            f'{indent}    <size android:width="{w}dp" android:height="{h}dp" />\n{indent}</shape>\n')


def dp(value, dimens):
    value = dimens.get(value[len('@dimen/'):], value) if value.startswith('@dimen/') else value
    m = re.fullmatch(r'(\d+(?:\.\d+)?)(?:dp|dip|px)', value)
    return max(1, min(360, round(float(m.group(1))))) if m else None


def res_files(res_dirs, kinds):
    for res in res_dirs:
        for folder in sorted(res.glob('*')) if res.exists() else ():
            if folder.name.split('-')[0] in kinds:
                yield from (f for f in sorted(folder.iterdir()) if f.is_file())


def scan(res_dirs, code_dirs, skip):
    """names the code sets, resource uses of each name (element, attribute, attributes, file stem), colours, dimens"""
    code = set()
    for root in code_dirs:
        for p in root.rglob('*'):
            if p.suffix in ('.kt', '.java') and not (skip and skip in p.as_posix()):
                code.update(re.findall(r'(?<![\w.])R\.(?:drawable|mipmap)\.(\w+)', p.read_text('utf-8', 'replace')))
    uses, values, dimens = {}, {}, {}
    for f in res_files(res_dirs, ('values',)):
        values.update(re.findall(r'<color name="(\w+)">\s*([^<\s]+)', f.read_text('utf-8')))
        dimens.update(re.findall(r'<dimen name="(\w+)">\s*([^<\s]+)', f.read_text('utf-8')))
    for f in res_files(res_dirs, ('layout', 'drawable', 'menu', 'xml', 'values')):
        if f.suffix != '.xml': continue
        for m in ELEMENT.finditer(f.read_text('utf-8')):
            attrs = dict(ATTR.findall(m.group(2)))
            for attr, value in attrs.items():
                for _, name in REF.findall(value):
                    uses.setdefault(name, []).append((m.group(1), attr, attrs, f))
    return code, uses, values, dimens


def text_colour(attrs, values):
    value = attrs.get('android:textColor', '')
    for _ in range(5):
        if value.startswith('@color/'): value = values.get(value[7:], '')
    if value in ('@android:color/white', '@android:color/background_light'): return 1.0
    m = re.fullmatch(r'#(?:[0-9a-fA-F]{2})?([0-9a-fA-F]{6})', value)
    if not m: return None
    r, g, b = (int(m.group(1)[i:i + 2], 16) / 255 for i in (0, 2, 4))
    return .3 * r + .59 * g + .11 * b


def plan(name, kind, uses, values, dimens, in_code, groups):
    """(form, role, group name, state, width, height) of one placeholder; groups: how many names each control has"""
    group, state = state_of(name)
    alone = groups[group] == 1
    state = state or (None if alone else 'off')  # payment_checkbox beside payment_checkbox_checked
    role = 'light' if set(name.split('_')) & BACKGROUND else 'icon'
    w = h = None
    for tag, attr, attrs, f in uses:
        if attr.endswith('background') and ('android:text' in attrs or tag.endswith(('Text', 'TextView', 'Button', 'EditText'))):
            role = 'dark' if (text_colour(attrs, values) or 0) > .6 else 'light'
        if f.parent.name.startswith('drawable') and tag == 'item' and f.stem != name:
            group = f.stem  # an item of a selector or layer list: the states of that one control
            item_states = {k: v for k, v in attrs.items() if k.startswith('android:state_')}
            if item_states.get('android:state_enabled') == 'false': state = 'disabled'
            elif item_states.get('android:state_pressed') == 'true': state = 'pressed'
            elif 'true' in item_states.values(): state = 'on'
            elif not item_states and state is None: state = 'off'
        if f.parent.name.startswith('layout') and attr in ('android:src', 'app:srcCompat'):
            role = 'icon'  # an image shown on the page, whatever its name says
        if f.parent.name.startswith('layout') and w is None and h is None:
            w, h = dp(attrs.get('android:layout_width', ''), dimens), dp(attrs.get('android:layout_height', ''), dimens)
    role = CODE_WORDS.get(name, role)
    sized = re.search(r'_(\d+)(?:dp|px)?$', name) if re.match(r'(ic|icon)_', name) or re.search(r'\d(dp|px)$', name) else None
    default = min(96, max(8, int(sized.group(1)))) if sized else 24
    if set(name.split('_')) & DIVIDER and w is None and h is None:
        w, h = 24, 1
    w, h = w or h or default, h or w or default
    words = name.split('_')
    if 'selector' in words or ('tab' in words and state and alone):  # a tab's one icon: the tab bar marks it selected
        form = 'selector'
    elif kind == 'layers':
        form = 'layers'
    elif in_code or kind in ('png', 'mipmap'):
        form = 'png'
    else:
        form = 'shape'
    return form, role, group, state, w, h


def write(folder, name, form, role, group, state, w, h):
    rgb = colour(group, role, state)
    if form == 'png':
        (folder / f'{name}.png').write_bytes(png(w, h, rgb))
        return
    if form == 'selector':
        items = [('android:state_enabled="false"', 'disabled'), ('android:state_pressed="true"', 'pressed'),
                 ('android:state_checked="true"', 'on'), ('android:state_selected="true"', 'on'),
                 ('android:state_activated="true"', 'on'), ('', 'off')]
        body = ''.join(f'    <item{" " * bool(s) + s}>\n{shape(colour(group, role, st), w, h, " " * 8)}    </item>\n'
                       for s, st in items)
        body = f'<selector {ANDROID}>\n{body}</selector>\n'
    elif form == 'layers':  # the code reads it as a LayerDrawable of a GradientDrawable
        body = f'<layer-list {ANDROID}>\n    <item>\n{shape(rgb, w, h, " " * 8)}    </item>\n</layer-list>\n'
    else:
        body = shape(rgb, w, h).replace('<shape>', f'<shape {ANDROID}>')
    (folder / f'{name}.xml').write_text(f'<?xml version="1.0" encoding="utf-8"?>\n<!-- {MARK} -->\n{body}')


def art(res_dirs, code_dirs, skip):
    code, uses, values, dimens = scan(res_dirs, code_dirs, skip)
    found = {}  # (folder, name) -> (kind, old file)
    for f in res_files(res_dirs[:1], ('drawable', 'mipmap')):
        folder_kind = f.parent.name.split('-')[0]
        if f.suffix == '.png' and png_placeholder(f):
            found[f.parent, f.stem] = ('mipmap' if folder_kind == 'mipmap' else 'png', f)
        elif f.suffix == '.xml' and xml_placeholder(f.read_text('utf-8')):
            found[f.parent, f.stem] = ('layers' if '<layer-list' in f.read_text('utf-8') else 'shape', f)
    item = re.compile(r'[ \t]*<(?:item type="drawable"|drawable) name="(\w+)">\s*#[0-9a-fA-F]+\s*</\w+>\n?')
    for f in res_files(res_dirs[:1], ('values',)):
        text = f.read_text('utf-8')
        if item.search(text):
            for name in item.findall(text):
                found[res_dirs[0] / 'drawable', name] = ('item', None)
            f.write_text(item.sub('', text))
    groups = Counter(state_of(name)[0] for name in {name for _, name in found})  # a name in two folders is one
    for (folder, name), (kind, old) in sorted(found.items()):
        form = plan(name, kind, uses.get(name, []), values, dimens, name in code, groups)
        folder.mkdir(exist_ok=True)
        if old is not None: old.unlink()
        write(folder, name, *form)
    print(res_dirs[0].relative_to(ROOT), len(found), 'placeholders')


def fonts(res_dirs):
    for f in res_files(res_dirs[:1], ('font',)):
        if f.suffix in ('.ttf', '.otf'):
            bold = re.search(r'(semibold|bold|black|heavy)', f.stem.lower())
            shutil.copyfile(DEJAVU / ('DejaVuSans-Bold.ttf' if bold else 'DejaVuSans.ttf'), f)
            print(f.relative_to(ROOT), '= DejaVu Sans', 'Bold' if bold else '')


def word(attrs):
    """a short word for what a button does: its content description, else its id in words"""
    said = attrs.get('android:contentDescription', '')
    if said and not said.startswith('@null'):
        return said
    name = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', attrs.get('android:id', '').split('/')[-1]).lower()
    words = [w for w in name.split('_') if w and w not in ('btn', 'button', 'bt', 'ib', 'iv', 'img', 'image', 'view')]
    return ' '.join(words[:4]).capitalize()


def layouts(res_dirs):
    """A Button with no text gets its word as android:text (the code's own text, if it sets one, still replaces it).
    An ImageButton can't show one: those whose art is a placeholder or missing are printed."""
    placeholders = {f.stem for f in res_files(res_dirs[:1], ('drawable', 'mipmap'))
                    if MARK.encode() in f.read_bytes()[:300]}
    for f in res_files(res_dirs, ('layout',)):
        text = f.read_text('utf-8')

        def labelled(m):
            attrs = dict(ATTR.findall(m.group(2)))
            kind = m.group(1).split('.')[-1]
            if kind not in ('Button', 'AppCompatButton', 'MaterialButton', 'ImageButton', 'AppCompatImageButton') \
                    or 'android:text' in attrs:
                return m.group(0)
            label = word(attrs)
            if kind.endswith('ImageButton') or not label:
                art = {n for v in attrs.values() for _, n in REF.findall(v)}
                if art & placeholders or not re.search(r'(drawable|mipmap|color)/', m.group(2)):
                    print('no word shown:', f.relative_to(ROOT), kind, attrs.get('android:id', ''))
                return m.group(0)
            label = label.replace('&', '&amp;').replace('"', '&quot;')
            indent = re.search(r'\n([ \t]+)[\w:]+\s*=', m.group(2))
            label = f'\n{indent.group(1)}android:text="{label}"' if indent else f' android:text="{label}"'
            at = re.search(r'\s+android:id\s*=\s*"[^"]*"', m.group(2))
            at = at.end() if at else 0
            return f'<{m.group(1)}{m.group(2)[:at]}{label}{m.group(0)[len(m.group(1)) + 1 + at:]}'
        new = ELEMENT.sub(labelled, text)
        if new != text:
            f.write_text(new)
            print(f.relative_to(ROOT))


def main():
    for res_dirs, code_dirs, skip in MODULES:
        if '--layouts' in sys.argv:
            layouts(res_dirs)
            continue
        art(res_dirs, code_dirs, skip)
        fonts(res_dirs)


if __name__ == '__main__':
    main()
