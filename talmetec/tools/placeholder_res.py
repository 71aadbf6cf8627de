"""Run after a build (it reads target/src-main). Adds placeholder entries for the R.string/drawable/color/dimen/id/integer names that the in-build talmetec code reads
and talmetec/src/main/res lacks. Append-only: hand-written entries stay.
--all: the names all of com/talmetec reads, in the build or not (so a file comes in without waiting on its values);
then also plurals, styles, anims (and strings take a %N$s for each argument their callers format into them)."""
import re, sys
from pathlib import Path
MOD = Path(__file__).resolve().parent.parent
ALL = '--all' in sys.argv
SRC = [MOD / '../src/main/java/com/talmetec' if ALL else MOD / 'target/src-main', MOD / 'src/main/java']
VALUES = MOD / 'src/main/res/values'
refs = {}
for root in SRC:
    for p in root.rglob('*'):
        if p.suffix in ('.kt', '.java'):
            for t, n in re.findall(r'(?<![\w.])R\.(string|drawable|color|dimen|id|integer|bool|plurals|style|anim)\.(\w+)', p.read_text('utf-8', 'replace')):
                refs.setdefault(t, set()).add(n)
defined = {}
for x in (MOD / 'src/main/res').rglob('*.xml'):
    txt = x.read_text()
    for m in re.finditer(r'<(string|color|dimen|integer|bool|drawable|plurals|item type="(\w+)")[^>]*name="(\w+)"', txt):
        t = m.group(2) or m.group(1)
        defined.setdefault(t, set()).add(m.group(3))
    if x.parent.name.startswith(('drawable', 'layout', 'menu', 'anim', 'xml', 'navigation')):
        defined.setdefault(x.parent.name.split('-')[0], set()).add(x.stem)
    for m in re.finditer(r'@\+id/(\w+)', txt):
        defined.setdefault('id', set()).add(m.group(1))
for x in (MOD / 'src/main/res').rglob('*.png'):
    defined.setdefault(x.parent.name.split('-')[0], set()).add(x.stem.split('.')[0])
# the R the last build made: library names count as defined
r_java = MOD / 'target/r-src/com/talmetec/talmetec/R.java'
if r_java.exists():
    cur = None
    for line in r_java.read_text().splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: cur = m.group(1)
        m = re.match(r'\s*public static (?:final )?int (\w+)', line)
        if m and cur: defined.setdefault(cur, set()).add(m.group(1))
for x in (MOD / 'src/main/res').rglob('*.xml'):
    for m in re.finditer(r'<style name="([\w.]+)"', x.read_text()):
        defined.setdefault('style', set()).add(m.group(1).replace('.', '_'))

def top_args(t, i):
    """the top-level arguments of the call whose '(' ends just before t[i]"""
    depth, cur, out = 0, '', []
    for c in t[i:]:
        if c in '([{': depth += 1
        elif c in ')]}':
            if depth == 0: return out + [cur]
            depth -= 1
        elif c == ',' and depth == 0:
            out.append(cur); cur = ''; continue
        cur += c
    return out
nargs = {}  # string/plurals name -> most arguments a caller formats into it
for root in SRC:
    for p in root.rglob('*'):
        if p.suffix not in ('.kt', '.java'): continue
        src = p.read_text('utf-8', 'replace')
        for m in re.finditer(r'(getString|getQuantityString|String\.format)\s*\(', src):
            a = top_args(src, m.end())
            for k, s in enumerate(a):
                r = re.search(r'R\.(?:string|plurals)\.(\w+)', s)
                if not r: continue
                n = len(a) - k - 1 - (m.group(1) == 'getQuantityString' and k == 0)
                if m.group(1) != 'String.format' and k != 0: continue
                if m.group(1) == 'String.format' and k != ('Locale' in a[0]): continue
                nargs[r.group(1)] = max(nargs.get(r.group(1), 0), n)
def words(n):
    text = re.sub(r'_+', ' ', n).strip().capitalize()
    return text + ''.join(f' %{i}$s' for i in range(1, nargs.get(n, 0) + 1))
def colour(n):
    hexa = re.search(r'(?<![0-9a-fA-F])([0-9a-fA-F]{6})$', n)
    if hexa: return '#FF' + hexa.group(1).upper()
    if 'white' in n: return '#FFFFFFFF'
    if 'orange' in n.lower(): return '#FFFF6F00'
    if 'black' in n or 'text' in n or 'dark' in n: return '#FF212121'
    if 'gray' in n or 'grey' in n: return '#FF9E9E9E'
    if 'red' in n or 'error' in n: return '#FFD32F2F'
    if 'green' in n: return '#FF388E3C'
    if 'transparent' in n: return '#00000000'
    return '#FFE53935'
def dimen(n):
    if 'font' in n: return '12sp'
    m = re.search(r'(?:_|space)(\d+)(?:_?dp)?$', n)
    if m and int(m.group(1)) > 1: return ('-' if n.startswith('neg_') else '') + m.group(1) + 'dp'
    return '8dp'
def add(fname, entries):
    if not entries: return
    f = VALUES / fname
    txt = f.read_text() if f.exists() else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    txt = txt.replace('</resources>', ''.join(entries) + '</resources>')
    f.write_text(txt)
    print(fname, len(entries))
new = lambda t: sorted(refs.get(t, set()) - defined.get(t, set()))
# a name that is another one with a prefix or suffix (btn_ok, txt_cancel, got_it_capitalized) is that string
AFFIX = r'^(?:alert|btn|action|dialog|txt|common|picker|title|button_text)_|_(?:btn|capitalized)$'
have = defined.get('string', set()) | set(new('string'))
def string(n):
    base = re.sub(AFFIX, '', n)
    if base != n and base in have and not nargs.get(n):
        return f'    <string name="{n}">@string/{base}</string>\n'
    return f'    <string name="{n}">{words(n)}</string>\n'
add('strings.xml', [string(n) for n in new('string')])
add('strings.xml', [f'    <plurals name="{n}"><item quantity="one">{words(n)}</item><item quantity="other">{words(n)}</item></plurals>\n' for n in new('plurals')])
add('drawables.xml', [f'    <item type="drawable" name="{n}">#FFBDBDBD</item>\n' for n in new('drawable')])
add('colors.xml', [f'    <color name="{n}">{colour(n)}</color>\n' for n in new('color')])
add('dimens.xml', [f'    <dimen name="{n}">{dimen(n)}</dimen>\n' for n in new('dimen')])
add('ids.xml', [f'    <item type="id" name="{n}"/>\n' for n in new('id')])
add('integers.xml', [f'    <integer name="{n}">1</integer>\n' for n in new('integer')])
add('bools.xml', [f'    <bool name="{n}">false</bool>\n' for n in new('bool')])
for n in new('style') + new('anim'):
    print('write by hand:', n)
