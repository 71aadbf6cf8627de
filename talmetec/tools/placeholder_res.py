"""Run after a build (it reads target/src-main). Adds placeholder entries for the R.string/drawable/color/dimen/id/integer names that the in-build talmetec code reads
and talmetec/src/main/res lacks. Append-only: hand-written entries stay."""
import re, sys
from pathlib import Path
MOD = Path(__file__).resolve().parent.parent
SRC = [MOD / 'target/src-main', MOD / 'src/main/java']
VALUES = MOD / 'src/main/res/values'
refs = {}
for root in SRC:
    for p in root.rglob('*'):
        if p.suffix in ('.kt', '.java'):
            for t, n in re.findall(r'(?<![\w.])R\.(string|drawable|color|dimen|id|integer|bool)\.(\w+)', p.read_text('utf-8', 'replace')):
                refs.setdefault(t, set()).add(n)
defined = {}
for x in (MOD / 'src/main/res').rglob('*.xml'):
    txt = x.read_text()
    for m in re.finditer(r'<(string|color|dimen|integer|bool|drawable|plurals|item type="(\w+)")[^>]*name="(\w+)"', txt):
        t = m.group(2) or m.group(1)
        if t == 'plurals': t = 'plurals'
        defined.setdefault(t, set()).add(m.group(3))
    if x.parent.name.startswith(('drawable', 'layout', 'menu', 'anim', 'xml', 'navigation')):
        defined.setdefault(x.parent.name.split('-')[0], set()).add(x.stem)
    for m in re.finditer(r'@\+id/(\w+)', txt):
        defined.setdefault('id', set()).add(m.group(1))
for x in (MOD / 'src/main/res').rglob('*.png'):
    defined.setdefault(x.parent.name.split('-')[0], set()).add(x.stem.split('.')[0])
def words(n):
    return re.sub(r'_+', ' ', n).strip().capitalize()
def colour(n):
    if 'white' in n: return '#FFFFFFFF'
    if 'black' in n or 'text' in n or 'dark' in n: return '#FF212121'
    if 'gray' in n or 'grey' in n: return '#FF9E9E9E'
    if 'red' in n or 'error' in n: return '#FFD32F2F'
    if 'green' in n: return '#FF388E3C'
    if 'transparent' in n: return '#00000000'
    return '#FFE53935'
def add(fname, entries):
    if not entries: return
    f = VALUES / fname
    txt = f.read_text() if f.exists() else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    txt = txt.replace('</resources>', ''.join(entries) + '</resources>')
    f.write_text(txt)
    print(fname, len(entries))
new = lambda t: sorted(refs.get(t, set()) - defined.get(t, set()))
add('strings.xml', [f'    <string name="{n}">{words(n)}</string>\n' for n in new('string')])
add('drawables.xml', [f'    <item type="drawable" name="{n}">#FFBDBDBD</item>\n' for n in new('drawable')])
add('colors.xml', [f'    <color name="{n}">{colour(n)}</color>\n' for n in new('color')])
add('dimens.xml', [f'    <dimen name="{n}">8dp</dimen>\n' for n in new('dimen')])
add('ids.xml', [f'    <item type="id" name="{n}"/>\n' for n in new('id')])
add('integers.xml', [f'    <integer name="{n}">1</integer>\n' for n in new('integer')])
add('bools.xml', [f'    <bool name="{n}">false</bool>\n' for n in new('bool')])
